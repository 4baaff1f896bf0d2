/*
 * A contact record that sorts by Pinyin and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, and CREATOR hooks that constructor into unparceling. ChangeType, DeleteStatus and
 * ModelType carry the numeric codes described beside them.
 */
package com.dalvedor.soft.android.DataModel.Model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.UUID;

public class ContactModel implements Comparable<ContactModel>,Parcelable{


    public UUID PKContactInfo;

    public String id;
    public String name;
    public String number;
    public String email;
    public String address;
    public String remark;
    public Bitmap headImage;
    public String Version;
    public String Pinyin;
    public String UpdateTime;
    //修改类型，【新增:1、修改:2、删除:3】
    public int ChangeType;
    //附件删除状态 0未删除，1已删除，客户端判断此项作相关处理
    public int DeleteStatus = 0;
    //添加联系人时候 未下载图片根据客户端标记为此 3
    public int ModelType;


    public int compareTo(ContactModel another) {
        // Both objects need a non-null Pinyin, or compareTo throws. Order is case-sensitive String
        // order, and every comparison writes an error-level log line.
        int rs = Pinyin.compareTo(another.Pinyin);
        Log.e("compareValue",Pinyin+".."+String.valueOf(rs)+".."+another.Pinyin);
        return rs;
    }


    protected ContactModel(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; if one read is out of
        // place, every later field gets the wrong value.
        PKContactInfo = (UUID) in.readSerializable();
        id = in.readString();
        name = in.readString();
        number = in.readString();
        email = in.readString();
        address = in.readString();
        remark = in.readString();
        // Bitmap is Parcelable, so it is read with its own class loader; a null written on the
        // other side reads back as null.
        headImage = in.readParcelable(Bitmap.class.getClassLoader());
        Version = in.readString();
        Pinyin = in.readString();
        UpdateTime = in.readString();
        ChangeType = in.readInt();
        DeleteStatus = in.readInt();
        ModelType = in.readInt();
    }

    public ContactModel() {
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UUID is Serializable but not Parcelable, so it goes through writeSerializable.
        dest.writeSerializable(PKContactInfo);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(remark);
        // writeParcelable accepts a null headImage, which matches readParcelable returning null in
        // the constructor.
        dest.writeParcelable(headImage, flags);
        dest.writeString(Version);
        dest.writeString(Pinyin);
        dest.writeString(UpdateTime);
        dest.writeInt(ChangeType);
        dest.writeInt(DeleteStatus);
        dest.writeInt(ModelType);
    }
}
