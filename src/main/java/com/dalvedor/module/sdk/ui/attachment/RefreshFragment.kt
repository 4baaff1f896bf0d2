/*
 * Event carrying the attachment list that HouseAttachmentActivity posts after a successful fetch.
 */
package com.dalvedor.module.sdk.ui.attachment

import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel

class RefreshFragment(val attachmentModel:ArrayList<AttachmentModel>)
