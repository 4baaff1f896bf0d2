/*
 * Adapts an RxJava Consumer so that each emitted item is cast to NetBean and handed to a static
 * AdjustPriceViewModel method along with ten values fixed at construction. The constructor only
 * stores the values, and accept forwards them in the order it received them, followed by the item.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel;

import com.dalvedor.module.sdk.domain.model.AdjustPriceArgumentsModel;
import com.dalvedor.module.sdk.net.NetBean;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class AdjustPriceConsumer implements Consumer {
    /**
     * The captured values cannot change after construction, and their declaration order matches
     * the argument order used in accept.
     */
    public final int firstInt;
    public final double firstDouble;
    public final double secondDouble;
    public final int secondInt;
    public final AdjustPriceArgumentsModel argumentsModel;
    public final double thirdDouble;
    public final double fourthDouble;
    public final String text;
    public final ArrayList list;
    public final AdjustPriceViewModel viewModel;

    public AdjustPriceConsumer(int i, double d, double d2, int i2, AdjustPriceArgumentsModel adjustPriceArgumentsModel, double d3, double d4, String str, ArrayList arrayList, AdjustPriceViewModel adjustPriceViewModel) {
        this.firstInt = i;
        this.firstDouble = d;
        this.secondDouble = d2;
        this.secondInt = i2;
        this.argumentsModel = adjustPriceArgumentsModel;
        this.thirdDouble = d3;
        this.fourthDouble = d4;
        this.text = str;
        this.list = arrayList;
        this.viewModel = adjustPriceViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast makes any non-null item that is not a NetBean throw ClassCastException here,
        // inside the consumer.
        AdjustPriceViewModel._lambda$qTAd0mwEXI4nFiiizoa8rhuLoI8(this.firstInt, this.firstDouble, this.secondDouble, this.secondInt, this.argumentsModel, this.thirdDouble, this.fourthDouble, this.text, this.list, this.viewModel, (NetBean) obj);
    }
}
