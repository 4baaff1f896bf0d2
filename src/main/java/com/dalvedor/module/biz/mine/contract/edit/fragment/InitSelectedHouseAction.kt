/*
 * Turns the fragment's initSelectedHouse call into a no-argument callback that can be handed to
 * other code.
 */
package com.dalvedor.module.biz.mine.contract.edit.fragment

class InitSelectedHouseAction(
    private val fragment: EditContractInfoFragment
) : () -> Unit {

    override operator fun invoke() {
        fragment.initSelectedHouse()
    }
}
