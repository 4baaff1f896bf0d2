/*
 * Turns integer result codes from the dispatcher and from the connected camera's SDK into readable
 * messages or a shared ErrorEnum. Both parser methods first match the four dispatcher codes
 * declared here. They then read the current camera type from the MainDispatcher singleton and pick
 * a camera-specific table, so the same number can decode differently depending on which camera is
 * active. parserErrorToString turns an ErrorEnum back into its constant name.
 */
package com.lanlevan.dispatch.dispatcher;

import com.lanlevan.ambarella.type.RvalCode;
import com.lanlevan.dispatch.dispatcher.entity.CameraTypeEnum;
import com.lanlevan.sp800.SdkErrorConstans;

/**
 * @title 错误码解析类
 */
public class DispatcherError {

	/**
	 * 分机错误码
	 */

	public static final int Dispatcher_Success = 0;
	/**
	 * Dispatcher-level failures use the values -1000 to -1003. Both parser methods test these
	 * before any camera table, so a camera code with the same value always gets the dispatcher
	 * meaning.
	 */
	public static final int Dispatcher_NULL = -1000;
	public static final int Dispatcher_NoSupport = -1001;
	public static final int Dispatcher_OperError = -1002;
	public static final int Dispatcher_NoSupportParam = -1003;

	/**
	 * Returns a fixed message for the dispatcher codes. Otherwise it delegates to the message
	 * table for the active camera family: the protocol package's SdkErrorConstans for TwinN,
	 * SphereS and Dokicam, RvalCode for TwinA, and the sp800 SdkErrorConstans for Sphere800.
	 */
	public static String parserError(int errorcode){

		if (errorcode == Dispatcher_NULL)
			return "the wifi is not camera-wifi";

		if (errorcode == Dispatcher_NoSupport)
			return "not support this command";

		if (errorcode == Dispatcher_OperError)
			return "current operate error";

		if (errorcode == Dispatcher_NoSupportParam)
			return "not support this param";

		CameraTypeEnum cte = MainDispatcher.getInstance().getmCameraType();
		if (cte == CameraTypeEnum.DispatchMachine_TwinN
				|| cte == CameraTypeEnum.DispatchMachine_SphereS|| cte == CameraTypeEnum.DispatchMachine_Dokicam ){

			return  com.lanlevan.novatek.protocol.SdkErrorConstans.getErrorCodeMsg(errorcode);

		}else  if (cte == CameraTypeEnum.DispatchMachine_TwinA){

			return RvalCode.getErrorCodeMsg(errorcode);

		}else  if (cte == CameraTypeEnum.DispatchMachine_Sphere800){

			return SdkErrorConstans.getErrorCodeMsg(errorcode);

		}

		// A camera type outside these five, or a null type, gives an empty message.
		return "";
	}

	/**
	 * Maps a code to ErrorEnum in the same order as parserError, except that Sphere800 shares the
	 * numeric table used by TwinN, SphereS and Dokicam instead of having a branch of its own. Any
	 * code that no branch recognises ends as NO_RET_ERROR.
	 */
	public static ErrorEnum parserErrorToEnum(int errorcode){

		if(errorcode == Dispatcher_NULL)
			return ErrorEnum.DISPATCHER_NULL;

		if(errorcode == Dispatcher_NoSupport)
			return ErrorEnum.DISPATCHER_NOSUPPORT;

		if(errorcode == Dispatcher_OperError)
			return ErrorEnum.DISPATCHER_OPERERROR;

		if (errorcode == Dispatcher_NoSupportParam)
			return ErrorEnum.DISPATCHER_NOSUPPORTPARAM;

		CameraTypeEnum cte = MainDispatcher.getInstance().getmCameraType();
		if (cte == CameraTypeEnum.DispatchMachine_TwinN
				|| cte == CameraTypeEnum.DispatchMachine_SphereS || cte == CameraTypeEnum.DispatchMachine_Dokicam
				|| cte == CameraTypeEnum.DispatchMachine_Sphere800){

			if(errorcode==-1003)
				return ErrorEnum.UNKNOW;

			if(errorcode==-256)
				return ErrorEnum.CMD_NOT_FOUND_ERROR;

			if(errorcode==-1001)
				return ErrorEnum.PARSE_EXCEPTION;

			if(errorcode==-1000)
				return ErrorEnum.NETWORK_EXCEPTION;

			if(errorcode==-5)
				return ErrorEnum.DEL_FILE_ERROR;

			if(errorcode==-4)
				return ErrorEnum.FILE_LOCKED_ERROR;

			if(errorcode==-3)
				return ErrorEnum.NO_MORE_MEMORY;

			if(errorcode==-2)
				return ErrorEnum.EXIF_ERROR;

			if(errorcode==-1)
				return ErrorEnum.NO_FILE_ERROR;

			if(errorcode==0)
				return ErrorEnum.SUCCESS;

			// Codes -9 to -22 map many-to-one in places: -14 and -16 both give WRITE_FW_ERROR, and
			// -15, -17 and -18 all give READ_FW_ERROR. Values outside this switch fall through to
			// NO_RET_ERROR.
			switch(errorcode){
				case -9:return ErrorEnum.SDCARD_SLOW_ERROR;
				case -10:return ErrorEnum.BATTERY_LOW_ERROR;
				case -11:return ErrorEnum.NO_MORE_SPACE;
				case -12:return ErrorEnum.FOLDER_FULL_ERROR;
				case -13:return ErrorEnum.RUN_FAIL_ERROR;
				case -14:return ErrorEnum.WRITE_FW_ERROR;
				case -15:return ErrorEnum.READ_FW_ERROR;
				case -16:return ErrorEnum.WRITE_FW_ERROR;
				case -17:return ErrorEnum.READ_FW_ERROR;
				case -18:return ErrorEnum.READ_FW_ERROR;
				case -19:return ErrorEnum.SAVE_ERROR;
				case -20:return ErrorEnum.FW_UPDATE_ERROR;
				case -21:return ErrorEnum.INVALID_PARAM;
				case -22:return ErrorEnum.STATE_ERROR;
			}

		}else  if (cte == CameraTypeEnum.DispatchMachine_TwinA){

			// The TwinA branch converts the number to an RvalCode and compares constants. For
			// example, a code that resolves to RvalCode.IS_RECORDING returns
			// ErrorEnum.IS_RECORDING, and a constant with no branch below falls through to
			// NO_RET_ERROR.
			RvalCode rvalCode = RvalCode.valueOf(errorcode);

			if(rvalCode == RvalCode.ZERO)
				return ErrorEnum.SUCCESS;

			if(rvalCode == RvalCode.UNKNOWN)
				return ErrorEnum.UNKNOW;

			if(rvalCode == RvalCode .SESSION_START_FAILURE)
				return ErrorEnum.SESSION_START_FAILURE;

			if(rvalCode == RvalCode.INVALID_TOKEN)
				return ErrorEnum.INVALID_TOKEN_ERROR;

			if(rvalCode == RvalCode.REACH_MAX_CLNT)
				return ErrorEnum.REACH_MAX_CLIENT_ERROR;

			if(rvalCode == RvalCode.JSON_PACKAGE_ERROR)
				return ErrorEnum.JSON_PACKAGE_ERROR;

			if(rvalCode == RvalCode.JSON_PACKAGE_TIMEOUT)
				return ErrorEnum.JSON_PACKAGE_TIMEOUT;

			if(rvalCode == RvalCode.JSON_SYNTAX_ERROR)
				return ErrorEnum.JSON_SYNTAX_ERROR;

			if(rvalCode == RvalCode.INVALID_OPTION_VCALUE)
				return ErrorEnum.INVALID_OPTION_VALUE;

			if(rvalCode == RvalCode .INVALID_OPERATION)
				return ErrorEnum.INVALID_OPERATION;

			if(rvalCode == RvalCode.HDMI_INSERTED)
				return ErrorEnum.HDMI_INSERTED;

			if(rvalCode == RvalCode.NO_MORE_SPACE)
				return ErrorEnum.NO_MORE_SPACE;

			if(rvalCode == RvalCode.CARD_PROTECTED)
				return ErrorEnum.CARD_PROTECTED;

			if(rvalCode == RvalCode.NO_MORE_MEMORY)
				return ErrorEnum.NO_MORE_MEMORY;

			if(rvalCode == RvalCode.PIV_NOT_ALLOWED)
				return ErrorEnum.PIV_NOT_ALLOWED;

			if(rvalCode == RvalCode.SYSTEM_BUSY)
				return ErrorEnum.SYSTEM_BUSY;

			if(rvalCode == RvalCode.APP_NOT_READY)
				return ErrorEnum.APP_NOT_READY;

			if(rvalCode == RvalCode.OPERATION_UNSUPPORTED)
				return ErrorEnum.OPERATION_UNSUPPORTED;

			if(rvalCode == RvalCode.INVALID_TYPE)
				return ErrorEnum.INVALID_TYPE;

			if(rvalCode == RvalCode.INVALID_PARAM)
				return ErrorEnum.INVALID_PARAM;

			if(rvalCode == RvalCode.INVALID_PATH)
				return ErrorEnum.INVALID_PATH_ERROR;
			if(rvalCode == RvalCode.DIR_EXIST)
				return ErrorEnum.DIR_EXIST_ERROR;
			if(rvalCode == RvalCode.PERMISSION_DENIED)
				return ErrorEnum.PERMISSION_DENIED_ERROR;
			if(rvalCode == RvalCode.AUTHENTICATION_FAILED)
				return ErrorEnum.AUTHENTICATION_FAILED;
			if(rvalCode == RvalCode.CARD_REMOVED)
				return ErrorEnum.CARD_REMOVED_ERROR;
			if(rvalCode == RvalCode.ANOTHER_CAMERA_CONNECTED)
				return ErrorEnum.ANOTHER_CAMERA_CONNECTED;
			if(rvalCode == RvalCode.SOCKET_CONNECT_FAILED)
				return ErrorEnum.SOCKET_CONNECT_FAILED;
			if(rvalCode == RvalCode.COMMAND_SEND_ERROR)
				return ErrorEnum.COMMAND_SEND_ERROR;
			if(rvalCode == RvalCode.JSON_TO_DATA_ERROR)
				return ErrorEnum.JSON_TO_DATA_ERROR;
			if(rvalCode == RvalCode.READ_TIMEOUT)
				return ErrorEnum.READ_TIMEOUT;
			if(rvalCode == RvalCode.STORAGE_MODE)
				return ErrorEnum.STORAGE_MODE;
			if(rvalCode == RvalCode.SDCRAD_ERROR)
				return ErrorEnum.SDCARD_ERROR;
			if(rvalCode == RvalCode.LOW_BATTERY)
				return ErrorEnum.LOW_BATTERY;
			if(rvalCode == RvalCode.PHOTO_REACH_LIMIT)
				return ErrorEnum.PHOTO_REACH_LIMIT;
			if(rvalCode == RvalCode.SDCARD_LOW_SPEED)
				return ErrorEnum.SDCARD_SLOW_ERROR;
			if(rvalCode == RvalCode.IS_NOT_RECORDING)
				return ErrorEnum.IS_NOT_RECORDING;
			if(rvalCode == RvalCode.IS_RECORDING)
				return ErrorEnum.IS_RECORDING;


		}

		return ErrorEnum.NO_RET_ERROR;
	}



	/**
	 * Returns the constant's declared name, for example NO_MORE_SPACE gives "NO_MORE_SPACE", so
	 * renaming a constant changes the text callers see. A null argument throws
	 * NullPointerException.
	 */
	public static String parserErrorToString(ErrorEnum ee){
		return ee.name();
	}

	/**
	 * Camera-independent error categories produced by parserErrorToEnum. RequestOperator treats
	 * any value other than SUCCESS as a failed result.
	 */
	public enum ErrorEnum {
		//Dispatcher
		SUCCESS,DISPATCHER_NULL,DISPATCHER_NOSUPPORT,DISPATCHER_OPERERROR,DISPATCHER_NOSUPPORTPARAM,
		NETWORK_EXCEPTION,PARSE_EXCEPTION, UNKNOW,NO_FILE_ERROR,EXIF_ERROR,
		FILE_LOCKED_ERROR,DEL_FILE_ERROR,SAVE_MOVIE_ERROR,
		SDCARD_SLOW_ERROR,BATTERY_LOW_ERROR,FOLDER_FULL_ERROR,RUN_FAIL_ERROR,
		WRITE_FW_ERROR,READ_FW_ERROR,SAVE_ERROR,STATE_ERROR,FW_UPDATE_ERROR,
		CMD_NOT_FOUND_ERROR,SESSION_START_FAILURE,INVALID_TOKEN_ERROR,REACH_MAX_CLIENT_ERROR,
		JSON_PACKAGE_ERROR,JSON_PACKAGE_TIMEOUT,JSON_SYNTAX_ERROR,INVALID_OPTION_VALUE,
		INVALID_OPERATION,HDMI_INSERTED,NO_MORE_SPACE,
		CARD_PROTECTED,NO_MORE_MEMORY,PIV_NOT_ALLOWED,
		SYSTEM_BUSY,APP_NOT_READY,OPERATION_UNSUPPORTED,INVALID_TYPE,
		INVALID_PARAM,	INVALID_PATH_ERROR,DIR_EXIST_ERROR,PERMISSION_DENIED_ERROR,
		AUTHENTICATION_FAILED,CARD_REMOVED_ERROR,ANOTHER_CAMERA_CONNECTED,
		SOCKET_CONNECT_FAILED,COMMAND_SEND_ERROR,JSON_TO_DATA_ERROR,READ_TIMEOUT
		,STORAGE_MODE,SDCARD_ERROR,LOW_BATTERY,PHOTO_REACH_LIMIT,IS_NOT_RECORDING,IS_RECORDING,NO_RET_ERROR
	}

}
