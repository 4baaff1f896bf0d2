/*
 * Event holding an index together with an attachment list, and it has no behaviour.
 */
package com.dalvedor.module.sdk.ui.attachment

import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel

class RemoveAttachmentEvent(val index:Int,val attachmentModel:ArrayList<AttachmentModel>)
