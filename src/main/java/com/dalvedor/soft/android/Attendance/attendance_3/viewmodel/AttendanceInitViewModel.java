/*
 * Holds the data behind an attendance screen. getPunchModels fetches one month's punch records
 * through PunchHandler, turns them into list items and posts them to punchData, which observers
 * read through getPunchData. Each subscription goes into a CompositeDisposable that onCleared
 * clears, so requests still running stop delivering once the ViewModel is destroyed. The location
 * LiveData is only created here and is never written in this class.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.soft.android.Attendance.attendance_3.field.model.LocationBeanResponse;
import com.dalvedor.soft.android.Attendance.attendance_3.punch.view.adapter.bean.IPunchBean;
import com.dalvedor.soft.android.Attendance.attendance_3.utils.PunchHandler;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class AttendanceInitViewModel extends ViewModel {

    /**
     * Stays null until the first getResponseLiveData call creates it.
     */
    private MutableLiveData<LocationBeanResponse> responseLiveData;
    private MutableLiveData<List<IPunchBean>> punchData=new MutableLiveData<>();
    private PunchHandler punchHandler=new PunchHandler();
    private final CompositeDisposable requests=new CompositeDisposable();
    public MutableLiveData<LocationBeanResponse> getResponseLiveData() {
        if (responseLiveData==null){
            responseLiveData=new MutableLiveData<>();
        }
        return responseLiveData;
    }

    public MutableLiveData<List<IPunchBean>> getPunchData() {
        return punchData;
    }

    /**
     * The fetch, the transformData mapping (called with false as its last argument) and the
     * delivery form one chain. postValue is used because it can be called from any thread. An
     * error posts null, so observers must read null as a failed load, not as an empty month.
     */
    public void getPunchModels(String month,String userId){
        punchHandler.obtainDataFromServer(month)
                .map(frontGetPunchModels->punchHandler.transformData(month,frontGetPunchModels,userId,false))
                .compose(RxSchedulers.applySchedulers())
                .doOnNext(iPunchBeans -> punchData.postValue(iPunchBeans))
                .doOnError(throwable -> punchData.postValue(null))
                .doOnSubscribe(requests::add)
                .subscribe(RxKtSchedulers.getObservable());

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every subscription added so far, and the composite can still accept new
        // ones.
        requests.clear();
    }
}
