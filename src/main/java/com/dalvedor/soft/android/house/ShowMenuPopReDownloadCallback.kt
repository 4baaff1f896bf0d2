/*
 * Runs after the VR re-download dialog and requests permission 3 from the host HouseImageActivity.
 */
package com.dalvedor.soft.android.house

class ShowMenuPopReDownloadCallback(
    private val fragment: HouseImageVRFragment,
) : () -> Unit {
    override fun invoke() {
        (fragment.getActivity() as HouseImageActivity).requestPermission(3)
    }
}
