/*
 * Callbacks through which StatisticPresenter delivers fetched statistics or an error message.
 */
package com.dalvedor.soft.android.chat.view;

import com.dalvedor.soft.android.chat.bean.StatisticBean;

public interface IStatistaicView extends IChatBaseView{

    void setStatisticDatas(StatisticBean bean);

    void onError(String message);
}
