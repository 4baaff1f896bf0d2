/*
 * Loads a house's images and VR entries from a local DAO session and from a remote file service
 * using RxJava. Image requests filter the service response in memory and store nothing. VR
 * requests first write any non-empty response into the database, then return what the database
 * holds for that house. Results and failures reach the caller through OnDataLoadCallback.
 */
package com.dalvedor.soft.android.house.helper;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity;
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntityDao;
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity;
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntityDao;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//获取图片VR数据
public class HouseImageHelper {
	/**
	 * The two-argument overloads carry a flag that getHouseImagesFromLocal forwards unchanged from
	 * its caller.
	 */
	public interface OnDataLoadCallback<T>{
		void onNext(List<T> entitys);
		void onNext(List<T> entitys,boolean isSucess);
		void onError(Throwable e);
		void onError(Throwable e,boolean isSucess);
	}

	/**
	 * Runs synchronously on the calling thread and returns every non-deleted image row for the
	 * house, ordered by SortValue. Unlike readImageByDB, it applies no ImageStatus filter.
	 */
	public static List<HouseImagesEntity> getHouseImagesBySyncDB(String houseID){
		// Clearing the session's entity cache makes the query below build objects from the current
		// rows instead of reusing cached instances.
		SQLiteManager.Companion.getDaoSession().getHouseImagesEntityDao().detachAll();

		List<HouseImagesEntity> entitys = SQLiteManager.Companion.getDaoSession().getHouseImagesEntityDao().queryBuilder().
				where(HouseImagesEntityDao.Properties.DeleteStatus.eq(0),
						HouseImagesEntityDao.Properties.PKHouse.eq(houseID))
				.orderAsc(HouseImagesEntityDao.Properties.SortValue).list();

		return entitys;
    }
	public static void getHouseImages(String houseId,OnDataLoadCallback<HouseImagesEntity>callback){
		readImageByService(houseId,callback);
	}
	public static void getHouseVR(String houseId,OnDataLoadCallback<HouseImagesVREntity>callback){
		readVRByService(houseId,callback);
	}


	/**
	 * Runs readImageByDB on the io scheduler and delivers the list on the Android main thread. A
	 * query failure reaches onError with the same isSucess flag.
	 */
	public static void getHouseImagesFromLocal(boolean isSucess,String houseId,OnDataLoadCallback<HouseImagesEntity> callback){

		Observable.create(new ObservableOnSubscribe<List<HouseImagesEntity>>() {
			@Override
			public void subscribe(ObservableEmitter<List<HouseImagesEntity>> emitter) throws Exception {
					emitter.onNext(readImageByDB(houseId));
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<List<HouseImagesEntity>>() {
			@Override
			public void accept(List<HouseImagesEntity> list) throws Exception {
				callback.onNext(list,isSucess);
			}
		}).doOnError(throwable -> callback.onError(new Throwable("获取图片有误"),isSucess)).subscribe(RxKtSchedulers.getObservable());

	}

	private static List<HouseImagesEntity> readImageByDB(String houseId){
		SQLiteManager.Companion.getDaoSession().getHouseImagesEntityDao().detachAll();

		// Rows with ImageStatus 1 or -1 are excluded, the same rule readImageByService applies in
		// memory.
		List<HouseImagesEntity> list = SQLiteManager.Companion.getDaoSession().getHouseImagesEntityDao().queryBuilder().
				where(HouseImagesEntityDao.Properties.DeleteStatus.eq(0),
						HouseImagesEntityDao.Properties.PKHouse.eq(houseId),
									HouseImagesEntityDao.Properties.ImageStatus.notEq(1),
										HouseImagesEntityDao.Properties.ImageStatus.notEq(-1))
				.orderAsc(HouseImagesEntityDao.Properties.SortValue).list();
		if (list == null) {
			list = new ArrayList<>();
		}
		return list;
	}
	private static List<HouseImagesVREntity> readVRByDB(String houseId){
		List<HouseImagesVREntity> list = SQLiteManager.Companion.getDaoSession().getHouseImagesVREntityDao().queryBuilder().
				where(HouseImagesVREntityDao.Properties.DeleteStatus.eq(0), HouseImagesVREntityDao.Properties.PKHouse.eq(houseId)).list();

		if (list == null) {
			list = new ArrayList<>();
		}
	return list;
	}

	/**
	 * onNext receives the filtered list only when the response is OK and carries data. Any other
	 * case, or a stream error, ends in onError.
	 */
	private static void readImageByService(String houseId,OnDataLoadCallback<HouseImagesEntity>callback){
		ApiManager.Companion.getInstance().getHouseFileService().getHouseImages(houseId).compose(RxKtSchedulers.transform("readImageByService")).
				doOnNext(new Consumer<NetBean<List<HouseImagesEntity>>>() {
					@Override
					public void accept(NetBean<List<HouseImagesEntity>> listNetBean) throws Exception {
						if (listNetBean.isOk()) {
							final List<HouseImagesEntity> beans = listNetBean.getData();
							if (beans == null) {
								// Null data, like a response that is not OK, ends with onError.
								callback.onError(new Exception("获取图片出错，请检查网络"));
							}else{
								List<HouseImagesEntity>list = new ArrayList<>();
								for (int i = 0; i < beans.size(); i++) {
									HouseImagesEntity bean = beans.get(i);
									// Beans with (DeleteStatus, ImageStatus) of (0,0), (0,1) and
									// (1,0) yield a one-item list holding only the first.
									if (bean.DeleteStatus == 0 && bean.ImageStatus != 1 && bean.ImageStatus != -1){
										list.add(bean);
									}
								}
								callback.onNext(list);
							}
						} else {
							callback.onError(new Exception("获取图片出错，请检查网络"));
						}
					}
				}).doOnError(throwable -> callback.onError(new Exception("获取图片出错，请检查网络"))).subscribe(RxKtSchedulers.getObservable());
    }
	private static void readVRByService(String houseId,OnDataLoadCallback<HouseImagesVREntity>callback){

		// The map step runs on the io scheduler, so the database write and re-read happen off the
		// main thread.
		ApiManager.Companion.getInstance().getHouseFileService().getHouseVRs(houseId).map(new Function<NetBean<List<HouseImagesVREntity>>, List<HouseImagesVREntity>>() {
			@Override
			public List<HouseImagesVREntity> apply(NetBean<List<HouseImagesVREntity>> listNetBean) throws Exception {
				// After a failed or empty response the table is left untouched, and the rows
				// already stored for the house are returned.
				if (listNetBean.isOk() && listNetBean.getData() != null && !listNetBean.getData().isEmpty()) {
					final List<HouseImagesVREntity> beans = listNetBean.getData();
					// Writes all beans in one transaction, replacing rows that have the same key,
					// so repeated loads update entries rather than duplicate them.
					SQLiteManager.daoSession.getHouseImagesVREntityDao().insertOrReplaceInTx(beans);
				}
				return readVRByDB(houseId);
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<HouseImagesVREntity>>() {
			@Override
			public void accept(List<HouseImagesVREntity> houseImagesVREntities) throws Exception {
				if (houseImagesVREntities == null)
					callback.onError(new Exception("获取VR图片出错，请检查网络"));
				callback.onNext(houseImagesVREntities);
			}
		}).doOnError(throwable -> {

				// On a stream error the caller first receives the VR rows stored locally, then the
				// error.
				callback.onNext(readVRByDB(houseId));

			callback.onError(new Exception("获取VR图片出错，请检查网络"));

		}).subscribe(RxKtSchedulers.getObservable());

	}
}
