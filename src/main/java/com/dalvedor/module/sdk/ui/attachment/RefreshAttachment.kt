/*
 * Event with a business type. Each one posted makes HouseAttachmentActivity fetch its attachments
 * again.
 */
package com.dalvedor.module.sdk.ui.attachment

class RefreshAttachment(val businessType:Int)
