/*
 * Holds one user's name, department and a raw data string as a value type.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

/**
 *   {
"userName": "张三",
"departmentName": "某某部门",
"data": {
}

},
 */
data class UsersItem
(
  val  data: String,
  val userName:String,//    : "张三",
  val departmentName:String//    : "某某部门",

        ){
  // Equality and hashing use only userName, so rows that differ only in department or data compare
  // equal.
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as UsersItem

      if (userName != other.userName) return false

      return true
  }

  override fun hashCode(): Int {
      return userName.hashCode()
  }
}
