/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.dalvedor.module.biz.mine.collegehome.utils

class refreshExamList
