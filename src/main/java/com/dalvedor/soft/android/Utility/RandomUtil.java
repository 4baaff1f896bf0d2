/*
 * Picks needNum distinct integers from 0 to maxNum-1 with a partial shuffle of an index array, in
 * constant time per pick.
 */
package com.dalvedor.soft.android.Utility;

import java.util.Random;

public class RandomUtil {
    /**
     * @param maxNum
     * @param needNum
     * @return int[]
     * @description: 生成不重复的随机数
     * Parameters：maxNum   最大数
     * Parameters：needNum  生成的随机数个数
     */
    public static int[] getNoDuplicatesRandom(int maxNum, int needNum) {
        // maxNum of 0 returns an empty array whatever needNum is. If needNum exceeds maxNum,
        // nextInt is called with 0 and throws IllegalArgumentException.
        if (maxNum == 0) {
            return new int[0];
        }

        int[] spaceArr = new int[maxNum];
        int[] resultArr = new int[needNum];

        for (int i = 0; i < maxNum; i++) {
            spaceArr[i] = i;
        }
        Random random = new Random();
        int temp, tempIndex, tempArrLength = maxNum;
        for (int i = 0; i < needNum; i++) {
            // For example, with maxNum 5 and index 1 picked, slot 1 takes the value 4 and the
            // range shrinks to 4, so 1 cannot be picked again.
            tempIndex = (random.nextInt(tempArrLength)) % tempArrLength;
            resultArr[i] = spaceArr[tempIndex];

            //用可选范围内最后一个数覆盖被选中的数，并缩小可选范围，使被选中的数不再被选到
            tempArrLength--;
            spaceArr[tempIndex] = spaceArr[tempArrLength];

        }
        return resultArr;
    }
}
