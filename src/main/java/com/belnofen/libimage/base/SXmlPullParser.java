/*
 * Turns one XML reply string into a result object for a command code. xmlParsing makes one pass
 * over pull-parser events: START_DOCUMENT picks the result class from cmd, START_TAG copies known
 * tag text into the result or into the current MFile, and the end of each File element may append
 * that MFile to the result's list. One XmlPullParser is kept in a field, created on the first call
 * and reset with new input by every later call on the instance.
 */
package com.belnofen.libimage.base;

import android.util.Log;

import com.belnofen.libimage.Command;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SXmlPullParser {
    public final String TAG = "SXmlPullParser";
    public XmlPullParser mXmlPullParser = null;

    /**
     * Returns null when the factory or setInput throws XmlPullParserException, which is only
     * printed.
     */
    public XmlPullParser getXmlPullParser(String xmlStr) {
        XmlPullParser parser = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory
                    .newInstance();
            parser = factory.newPullParser();
            parser.setInput(new StringReader(xmlStr));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return parser;
    }


    /**
     * Returns the filled object, or rethrows the parser's IOException or XmlPullParserException
     * unchecked; a non-numeric Cmd, Status, SIZE, TIMECODE or ATTR text throws
     * NumberFormatException.
     */
    public BaseFunction xmlParsing(int cmd, String xml) {
        BaseFunction mBaseFunction = null;
        MFile mFile= null;
        try {
            if (mXmlPullParser == null)
                mXmlPullParser = getXmlPullParser(xml);
            else
                mXmlPullParser.setInput(new StringReader(xml));
            Log.i(TAG, "xmlSnapshoton command:" + cmd + "   ,xml:" + xml);
            // Fresh input starts at START_DOCUMENT, so the first loop pass creates the result
            // object before any tag is read.
            int event = mXmlPullParser.getEventType();
            Log.i(TAG, "xmlSnapshoton event:" + event);
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        // The result class follows cmd: CAPTURE gives PhotoFileFunction, FILELIST
                        // gives FilesFunction, GET_SSID_PASSPHRASE gives SSIDFunction, and
                        // anything else gives a plain BaseFunction.
                        if (cmd == Command.WIFIAPP_CMD_CAPTURE)
                            mBaseFunction = new PhotoFileFunction();
                        else if(cmd == Command.WIFIAPP_CMD_FILELIST)
                            mBaseFunction = new FilesFunction();
                        else if(cmd == Command.WIFIAPP_CMD_GET_SSID_PASSPHRASE)
                            mBaseFunction = new SSIDFunction();
                        else {
                            Log.i(TAG, "xmlSnapshoton new default" );
                            mBaseFunction = new BaseFunction();}
                        break;
                    case XmlPullParser.START_TAG:
                        // nextText reads an element's text and moves to its END_TAG, so the
                        // END_TAG case never sees those end tags.
                        if (mXmlPullParser.getName().equals("Cmd")) {
                            mBaseFunction.setCmd(Integer.valueOf(mXmlPullParser.nextText()));
                        } else if (mXmlPullParser.getName().equals("Status")) {
                            mBaseFunction.setStatus(Integer.valueOf(mXmlPullParser.nextText()));
                        } else if (mXmlPullParser.getName().equals("File")) {
                            mFile = new MFile();
                        } else if (mXmlPullParser.getName().equals("Value")) {
                            mBaseFunction.setValue(mXmlPullParser.nextText());
                        } else if (mXmlPullParser.getName().equals("String")) {
                            mBaseFunction.setValue(mXmlPullParser.nextText());
                        }else if (mXmlPullParser.getName().equals("NAME")) {
                            // NAME through ATTR write into the MFile opened by the latest File
                            // tag, so they must appear inside a File element.
                            mFile.setName(mXmlPullParser.nextText());
                        } else if (mXmlPullParser.getName().equals("FPATH")) {
                            String path = mXmlPullParser.nextText();
                            if(cmd == Command.WIFIAPP_CMD_CAPTURE) {
                                // For CAPTURE only, the first three characters are cut and
                                // backslashes become slashes, e.g. A:\DCIM\1.JPG becomes
                                // DCIM/1.JPG; a path under three characters makes substring throw.
                                path = path.substring(3, path.length());
                                path =path.replace("\\","/");
                            }
                            mFile.setFilePath(path);
                        } else if (mXmlPullParser.getName().equals("SIZE")) {
                            String sizeString = mXmlPullParser.nextText();
                            // Empty SIZE text is skipped, leaving the MFile's size as it was.
                            if(!sizeString.isEmpty()) {
                                Log.i(TAG, "----  sizeString:" + sizeString);
                                mFile.setSize(Integer.valueOf(sizeString));
                            }
                        } else if (mXmlPullParser.getName().equals("TIMECODE")) {
                            mFile.setTimeCode(Integer.valueOf(mXmlPullParser.nextText()));
                        } else if (mXmlPullParser.getName().equals("TIME")) {
                            mFile.setTime(mXmlPullParser.nextText());
                        } else if (mXmlPullParser.getName().equals("ATTR")) {
                            mFile.setAttr(Integer.valueOf(mXmlPullParser.nextText()));
                        }else if(mXmlPullParser.getName().equals("SSID")){
                            // SSID and PASSPHRASE cast the result to SSIDFunction, so they work
                            // only when cmd chose that class; otherwise a ClassCastException is
                            // thrown.
                            String ssid = mXmlPullParser.nextText();
                            ((SSIDFunction) mBaseFunction).setSsid(ssid);
                        }else if(mXmlPullParser.getName().equals("PASSPHRASE")){
                            String passphrase = mXmlPullParser.nextText();
                            ((SSIDFunction) mBaseFunction).setPassword(passphrase);
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        if (mXmlPullParser.getName().equals("File")) {
                            // Only CAPTURE and FILELIST collect files; for other commands a closed
                            // File element is dropped.
                            if (cmd == Command.WIFIAPP_CMD_CAPTURE)
                                ((PhotoFileFunction) mBaseFunction).addFile(mFile);
                            else if(cmd  == Command.WIFIAPP_CMD_FILELIST)
                            {
                                // The check is case-sensitive: a name with an uppercase A or B
                                // anywhere, e.g. A0001.JPG, is left out, while c0001.jpg is kept.
                                if(!mFile.getName().contains("A") && !mFile.getName().contains("B"))
                                    ((FilesFunction) mBaseFunction).addFile(mFile);
                            }
                        } else if (mXmlPullParser.getName().equals("Function")) {

                        }
                        break;
                }
                event = mXmlPullParser.next();
            }
            if(mBaseFunction == null)
            {
                Log.e(TAG, "xmlSnapshotonError mPhotoFileFunction == null");
                return null;
            }
            return mBaseFunction;
        }catch (IOException e){
            // sneakyThrow never returns, so the throw only satisfies the compiler; the caught
            // exception leaves this method unchanged even though it is undeclared.
            throw sneakyThrow(e);
        } catch (XmlPullParserException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
