package com.dalvedor.soft.android.DataModel.Model;

/**
 * Data of the key-return answer; the caller reads only the answer's isOk and msg.
 */
public class ReturnKey {
}
