/*
 * Parses a photo-list JSON reply into one of two lists and then notifies the subclass. Replies of
 * version 1 or 2 carry a "fileList" of objects, which become HZPhotoName entries with type,
 * decoded extension text, thumbnail and per-loading-mode file names. Any other version, including
 * a missing one, carries a flat "fileName" string array. After parsing, onParsed runs before
 * onCommandResult, so subclasses can read the fields in the first and report in the second.
 * Non-JSON replies are ignored, and every reply returns true.
 */
package com.bralelor.camera.library.response;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bralelor.camera.library.cameramanager.HZCameraEvent;
import com.bralelor.camera.library.cameramanager.HZCameraManager;
import com.bralelor.camera.library.cameramanager.HZFirmwareInfoModel;
import com.bralelor.camera.library.cameramanager.HZICameraCommandResultCallback;
import com.bralelor.camera.library.common.ProtocolUtils;
import com.bralelor.camera.library.protocol.CommandReply;
import com.bralelor.camera.library.protocol.JsonReply;
import com.bralelor.camera.library.protocol.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PhotoListResponseHandler extends BaseResponseHandler {
    /**
     * Each response fills only one of these two fields; the other keeps whatever an earlier
     * response left, or null, so subclasses must read the field that matches the reply's version.
     */
    protected ArrayList<String> fileNames = null;
    protected ArrayList<HZCameraManager.HZPhotoName> photoNames = null;

    protected PhotoListResponseHandler(HZICameraCommandResultCallback.IFailureCallback failureCallback) {
        super(failureCallback);
    }

    @Override
    public boolean handleResponse(Message.Response message) {
        CommandReply response = (CommandReply) message;
        if (response.getType() == CommandReply.TYPE_JSON) {
            JSONObject jsonObject = ((JsonReply) response).json;
            int version = jsonObject.optInt("version", 0);
            if (version == 2) {
                this.photoNames = this.parsePhotoList(jsonObject);
            } else if (version == 1) {
                this.photoNames = this.parsePhotoList(jsonObject);
            } else {
                // A missing array yields an empty list rather than null, and empty strings are
                // dropped.
                JSONArray fileNameArr = jsonObject.optJSONArray("fileName");
                ArrayList<String> fileNames = new ArrayList<>();
                if (fileNameArr != null) {
                    for(int index = 0; index < fileNameArr.length(); ++index) {
                        String fileName = fileNameArr.optString(index);
                        if (!TextUtils.isEmpty(fileName)) {
                            fileNames.add(fileName);
                        }
                    }
                }

                this.fileNames = fileNames;
            }

            // Called only for JSON replies, after the list this reply fills has been replaced.
            this.onParsed();
            HZCameraEvent event = ProtocolUtils.toEvent(response.getCommand());
            this.onCommandResult(event);
        }

        return true;
    }

    protected abstract void onParsed();

    protected abstract void onCommandResult(HZCameraEvent event);

    /**
     * Entries that are not JSON objects are skipped, and so are entries whose fileName is missing
     * or empty, though those are fully parsed before being dropped.
     */
    private ArrayList<HZCameraManager.HZPhotoName> parsePhotoList(JSONObject payload) {
        JSONArray pictInfoArr = payload.optJSONArray("fileList");
        ArrayList<HZCameraManager.HZPhotoName> fileNames = new ArrayList<>();
        if (pictInfoArr != null) {
            for (int index = 0; index < pictInfoArr.length(); ++index) {
                JSONObject entry = pictInfoArr.optJSONObject(index);
                if (entry != null) {
                    String fileName = entry.optString("fileName", "");
                    // A missing imgType falls back to "normal" before setType is called.
                    String type = entry.optString("imgType", "normal");
                    String extText = entry.optString("photoInfo", "");
                    String extensionText = null;
                    if (!TextUtils.isEmpty(extText)) {
                        try {
                            // Invalid Base64 is only logged, which leaves mExtText null.
                            extensionText = ProtocolUtils.decodeText(Base64.decode(extText, Base64.NO_WRAP));
                        } catch (IllegalArgumentException e) {
                            Log.w("PhotoListParser", "Invalid extension text format.");
                        }
                    }

                    // An absent thumbnail key gives an empty string here rather than null.
                    String base64Thumbnail = entry.optString("thumbnail");
                    // getPicType maps each loading mode's numeric value, written as a string key,
                    // to an array of file names; without it, both the single and the multiple file
                    // fields stay null.
                    JSONObject photoTypeObj = entry.optJSONObject("getPicType");
                    String singleFile = null;
                    ArrayList<String> individualFiles = null;
                    if (photoTypeObj != null) {
                        JSONArray singleFileArr = photoTypeObj.optJSONArray(String.valueOf(HZFirmwareInfoModel.HZPhotoLoadingMode.kSingle.getValue()));
                        ArrayList<String> singleFiles = this.parseStringArray(singleFileArr);
                        // Only the first non-empty name of the single-mode array is kept; an empty
                        // or absent array leaves singleFile null.
                        if (singleFiles != null && singleFiles.size() > 0) {
                            singleFile = singleFiles.get(0);
                        }

                        JSONArray individualFileArr = photoTypeObj.optJSONArray(String.valueOf(HZFirmwareInfoModel.HZPhotoLoadingMode.kMultiple.getValue()));
                        // An absent key gives null but a present empty array gives an empty list,
                        // so mMultipleFileNameArr tells the two cases apart.
                        individualFiles = this.parseStringArray(individualFileArr);
                    }

                    HZCameraManager.HZPhotoName name = new HZCameraManager.HZPhotoName();
                    name.mName = fileName;
                    name.setType(type);
                    name.mExtText = extensionText;
                    name.mBase64Thumbnail = base64Thumbnail;
                    name.mMultipleFileNameArr = individualFiles;
                    name.mSingleFileName = singleFile;
                    if (!TextUtils.isEmpty(fileName)) {
                        fileNames.add(name);
                    }
                }
            }
        }

        return fileNames;
    }

    /**
     * Copies the array's non-empty strings in order, returning null when the array itself is null.
     */
    private ArrayList<String> parseStringArray(JSONArray stringArr) {
        ArrayList<String> parsed = null;
        if (stringArr != null) {
            parsed = new ArrayList<>();

            for(int index = 0; index < stringArr.length(); ++index) {
                String str = stringArr.optString(index);
                if (!TextUtils.isEmpty(str)) {
                    parsed.add(str);
                }
            }
        }

        return parsed;
    }
}
