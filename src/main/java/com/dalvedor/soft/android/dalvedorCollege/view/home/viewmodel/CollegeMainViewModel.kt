/*
 * Loads three pieces of college home content from the CMS server and publishes each into its own
 * LiveData for the screen to observe. Each fetch builds a service through ApiManager and applies
 * the shared scheduler transform with a log label. It then posts the response's data on success or
 * null on error, so observers must treat null as a failed load. The three loads are independent
 * and may be called in any order.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.collegehome.AlbumModel
import com.dalvedor.module.sdk.net.apis.collegehome.AlbumModelResponse
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.soft.android.dalvedorCollege.model.CollegeMainFragmentModel
import com.dalvedor.soft.android.dalvedorCollege.rxservice.CollegeService

class CollegeMainViewModel : ViewModel() {

    /**
     * Written only with postValue, which works from any thread, so delivery does not depend on
     * which thread the transform uses for results.
     */
    private val bannerLiveData = MutableLiveData<CollegeMainFragmentModel>()
    private val topAlbumLiveData = MutableLiveData<List<AlbumModel>>()
    private val albumLiveData = MutableLiveData<AlbumModelResponse>()

    /**
     * Returns the mutable holder itself, so callers can write into it as well as observe it.
     */
    fun getBannerLiveData(): MutableLiveData<CollegeMainFragmentModel> {
        return bannerLiveData
    }

    fun getTopAlbumLiveData(): MutableLiveData<List<AlbumModel>> {
        return topAlbumLiveData
    }

    fun getAlbumLiveData(): MutableLiveData<AlbumModelResponse> {
        return albumLiveData
    }

    /**
     * Requests the homepage with the constant first argument 1 and the user key. An error posts
     * null so observers still receive an update.
     */
    fun getBannerList(pkUser: String) {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CollegeService::class.java)
                .getCourseHomepage(1, pkUser)
                .compose(RxKtSchedulers.transform("获取横幅列表"))
                .doOnNext {
                    bannerLiveData.postValue(it.data)
                }
                .doOnError {
                    bannerLiveData.postValue(null)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    fun getTopAlbumList(pkUser: String) {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .getTopAlbumList(pkUser)
                .compose(RxKtSchedulers.transform("获取专辑列表"))
                .doOnNext {
                    topAlbumLiveData.postValue(it.data)
                }
                .doOnError {
                    topAlbumLiveData.postValue(null)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Passes the fixed values 1 and 100 after the user key, so every call issues the same request.
     */
    fun getAlbumList(pkUser: String) {
        ApiManager.getInstance().getApiMenu(Constants.CMS_SERVER, CourseTrainingApi::class.java)
                .getAlbumList(pkUser, 1, 100)
                .compose(RxKtSchedulers.transform("获取专辑列表"))
                .doOnNext {
                    albumLiveData.postValue(it.data)
                }
                .doOnError {
                    albumLiveData.postValue(null)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
