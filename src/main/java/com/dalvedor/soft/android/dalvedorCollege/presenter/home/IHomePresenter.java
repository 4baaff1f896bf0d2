/*
 * Contract for a home presenter loading user data, album courses and live content, the last two
 * with a forced flag.
 */
package com.dalvedor.soft.android.dalvedorCollege.presenter.home;

import com.dalvedor.soft.android.dalvedorCollege.presenter.IPresenter;

public interface IHomePresenter extends IPresenter {
    void getData(String userId);

    void getCourseByAlbumID(String albumId, boolean forced);

    void getLive(boolean forced);
}
