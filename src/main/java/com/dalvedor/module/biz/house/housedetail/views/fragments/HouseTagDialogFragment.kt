/*
 * Shows a bottom-anchored dialog where the user picks house deal tags from a list passed in
 * through arguments, split into an ordinary grid and a special grid. onViewCreated sorts the
 * models into tagList and specialList and seeds selectedList with those already marked selected.
 * Each grid's change listener then flips isSelected on the shared model objects, edits
 * selectedList and redraws. Once five are chosen, a tap replaces an entry instead of adding one,
 * and specialCount flags whether a special tag is among those chosen. Confirm hands selectedList
 * to the listener that newInstance attached.
 */
package com.dalvedor.module.biz.house.housedetail.views.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.views.adapter.HouseTagAdapter
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel
import com.dalvedor.module.sdk.track.TrackUtil

class HouseTagDialogFragment : DialogFragment() {

    var listener: OnButtonClickListener? = null

    private lateinit var tagAdapter: HouseTagAdapter
    private lateinit var specialAdapter: HouseTagAdapter

    private lateinit var tagList: MutableList<HouseDealTagModel>
    private lateinit var specialList: MutableList<HouseDealTagModel>
    /**
     * Chosen tags in the order they were picked, so index 0 is the oldest and is the one evicted
     * when a new tag arrives at the limit of five.
     */
    private lateinit var selectedList: MutableList<HouseDealTagModel>
    private lateinit var allList: MutableList<HouseDealTagModel>
    /**
     * Only ever set to 0 or 1, so it acts as a flag for whether a special tag is chosen, not as a
     * tally.
     */
    private var specialCount = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.module_house_tag_dialog, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (a rotation, a restored process) without newInstance, the dialog
        // has no listener for its confirm, so it closes rather than drop the chosen tags.
        if (listener == null) dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The only shown path that fills the "tagList" argument and sets the listener;
         * onViewCreated reads the list back under the same key.
         */
        fun newInstance(tagList: ArrayList<HouseDealTagModel>, listener: OnButtonClickListener) =
            HouseTagDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("tagList", tagList)
                }
                this.listener = listener
            }

    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog and its window exist by then; it stretches the window
        // to full width, pins it to the bottom and clears the window background so only the
        // inflated layout draws.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                //紧贴底部
                params.gravity = Gravity.BOTTOM
                window.attributes = params
                //点击空白处可取消
                dialog.setCancelable(true)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the fragment was built without the "tagList" argument that newInstance
        // puts in.
        allList = arguments?.getParcelableArrayList("tagList")!!
        tagList = mutableListOf()
        specialList = mutableListOf()
        selectedList = mutableListOf()

        // Each model goes to exactly one grid by isSpecialTag; any already selected also joins
        // selectedList, and a selected special raises the flag.
        for (model in allList) {
            if (model.isSpecialTag) {
                if (model.isSelected) {
                    selectedList.add(model)
                    specialCount = 1
                }
                specialList.add(model)
            } else {
                if (model.isSelected) {
                    selectedList.add(model)
                }
                tagList.add(model)
            }

        }

        // The special-tag heading shows only when there is at least one special tag.
        if (specialList.size == 0) {
            requireView().findViewById<TextView>(R.id.tvSpecialTag).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvSpecialTag).visibility = View.VISIBLE
        }

        tagAdapter = HouseTagAdapter()
        specialAdapter = HouseTagAdapter()

        // Only the ordinary grid turns on multiSelect; the special grid keeps the adapter's
        // default.
        tagAdapter.multiSelect = true
        requireView().findViewById<RecyclerView>(R.id.rvSpecialTag).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvSpecialTag).adapter = specialAdapter

        requireView().findViewById<RecyclerView>(R.id.rvHouseTag).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvHouseTag).adapter = tagAdapter

        tagAdapter.setNewData(tagList)
        specialAdapter.setNewData(specialList)

        // Tapping a chosen tag just deselects and removes it. At the limit, with A, B, C, D, E
        // chosen, tapping F deselects A and leaves B, C, D, E, F.
        tagAdapter.setOnSelectedChangeListener(object : HouseTagAdapter.OnSelectedChangeListener {
            override fun onChange(item: HouseDealTagModel) {
                if (item.isSelected) {
                    // 当前item是被选中
                    item.isSelected = false
                    selectedList.remove(item)
                } else {
                    // 当前item没有被选中
                    if (selectedList.size >= 5) {
                        // 当前数量5个
                        if (selectedList[0].isSpecialTag) {
                            //当前list的第0位是特选，则其余4个都是房源
                            if (specialCount == 1) {
                                // 选中了特选
                                specialCount = 0
                                // When the oldest chosen entry is a special tag, the flag is
                                // cleared and the first row of the special grid is deselected and
                                // redrawn here, since this listener refreshes only the ordinary
                                // grid at its end.
                                specialAdapter.data[0].isSelected = false
                                specialAdapter.notifyDataSetChanged()
                            }
                        }
                        // The oldest entry is deselected and dropped before the new tag is
                        // appended, so the total stays at five.
                        selectedList[0].isSelected = false
                        selectedList.remove(selectedList[0])
                        item.isSelected = true
                        selectedList.add(item)
                    } else {
                        item.isSelected = true
                        selectedList.add(item)
                    }
                }
                tagAdapter.notifyDataSetChanged()
            }
        })

        // Tapping the chosen special deselects it; any other tap selects the item and drops a
        // special already chosen, so with S1, A, B, C, D chosen, tapping S2 gives A, B, C, D, S2.
        specialAdapter.setOnSelectedChangeListener(object : HouseTagAdapter.OnSelectedChangeListener {
            override fun onChange(item: HouseDealTagModel) {
                // 当前item是特选
                if (item.isSelected && specialCount == 1) {
                    // 取消了选中的特选
                    item.isSelected = false
                    specialCount = 0
                    selectedList.remove(item)
                } else {
                    //没有取消选中
                    if (selectedList.size >= 5) {
                        //当前选数量5个
                        if (specialCount != 0) {
                            // 其中包含一个特选,取消选中中的特选,然后选中当前item
                            var selectSpeicalEntity = HouseDealTagModel()
                            // Finds the first chosen special, deselects it and keeps it so the
                            // remove below can take it out of selectedList.
                            for (entity in selectedList) {
                                if (entity.isSpecialTag) {
                                    entity.isSelected = false
                                    selectSpeicalEntity = entity
                                    break
                                }
                            }
                            item.isSelected = true
                            selectedList.remove(selectSpeicalEntity)
                            selectedList.add(item)
                        } else {
                            // 特选中没有选中
                            // 取消选中的第一个房源，去选中特选
                            specialCount = 1
                            // 取消选中和选中
                            selectedList[0].isSelected = false
                            // With no special chosen, the oldest entry is an ordinary tag, so its
                            // row is found by its position in tagList, which relies on
                            // tagAdapter.data keeping tagList's order. With A, B, C, D, E chosen,
                            // tapping S leaves B, C, D, E, S and raises the flag.
                            tagAdapter.data[tagList.indexOf(selectedList[0])].isSelected = false
                            selectedList.remove(selectedList[0])
                            // Redraws the ordinary grid, because the evicted row belongs to the
                            // other adapter.
                            tagAdapter.notifyDataSetChanged()
                            item.isSelected = true
                            selectedList.add(item)

                        }
                    } else {
                        // 当前数量不到5个，有无特选，其数目都可以选择
                        if (specialCount == 1) {
                            // 有特选，取消其中的特选，选中新的特选
                            var selectSpeicalEntity = HouseDealTagModel()
                            // Below five, a new special still swaps out the earlier one found
                            // here, so the count of chosen tags does not grow.
                            for (entity in selectedList) {
                                if (entity.isSpecialTag) {
                                    entity.isSelected = false
                                    selectSpeicalEntity = entity
                                    break
                                }
                            }
                            item.isSelected = true
                            selectedList.remove(selectSpeicalEntity)
                            selectedList.add(item)
                        } else {
                            // 无特选，选中当前特选
                            item.isSelected = true
                            // With no special chosen yet, the new one is simply appended and the
                            // flag is raised.
                            selectedList.add(item)
                            specialCount = 1
                        }
                    }
                }

                // Refreshes only the special grid; any change to the ordinary grid was already
                // redrawn above.
                specialAdapter.notifyDataSetChanged()
            }
        })


        // Closes without calling the listener, though the isSelected flags that taps changed stay
        // changed on the models this fragment holds.
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.mTvConfirm).setOnClickListener {
            TrackUtil.add(891)
            // Passes selectedList itself, in selection order, and then closes.
            listener?.onPositiveClick(selectedList)
            dismiss()
        }
    }

    /**
     * Receives the confirmed tags; its only implementation shown is the one handed to newInstance.
     */
    interface OnButtonClickListener {
        fun onPositiveClick(item: List<HouseDealTagModel>)
    }

}
