/*
 * Event pairing one attachment with an isDelete flag, and it has no behaviour.
 */
package com.dalvedor.module.sdk.ui.attachment

import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel

class RefreshAttachmentName(val attachmentModel: AttachmentModel,val isDelete:Boolean)
