/*
 * Holds one link between a user and a related user as a plain value object with public fields and
 * matching getters and setters; DalvedorUserFriendsEntityDao stores it in the DalvedorUserFriends
 * table. The nine-argument constructor's parameter order is the column order the DAO reads, and
 * toString prints every field for logging.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * 与我关联的用户
 */
public class DalvedorUserFriendsEntity extends BaseEntity {
	private static final long serialVersionUID = -2214513481873379952L;

	/**
	 * Primary key of the DalvedorUserFriends table; it must be non-null before the entity is
	 * inserted.
	 */
	public String PKDalvedorUserFriend;// 唯一标识信息
	public String PKUser;// 关联用户标识 
	public String PKUserFriend;// 用户好友标识
	public String UserNameAlias;// 用户名别名
	/**
	 * A primitive int, so it can never be null; the DAO stores it in a NOT NULL column.
	 */
	public int HouseType;// 用户分类
	public String CreateTime;// 绑定时间
	public String LastMessagePreview;// 最后一条消息预览
	public String LastMessageTime;// 最后一条消息时间
	/**
	 * The initializer only matters for the no-argument constructor; the nine-argument constructor
	 * overwrites it with its argument.
	 */
	public int UnreadMessageCount = 0;// 未读消息数

	/**
	 * Leaves every String field null and HouseType at 0, so PKDalvedorUserFriend must be set
	 * before the entity is inserted.
	 */
	public DalvedorUserFriendsEntity() {
	}

	/**
	 * 构造方法
	 * 
	 * @param PKDalvedorUserFriend
	 * @param PKUser
	 * @param PKUserFriend
	 * @param UserNameAlias
	 * @param HouseType
	 * @param CreateTime
	 * @param LastMessagePreview
	 * @param LastMessageTime
	 * @param UnreadMessageCount
	 */
	public DalvedorUserFriendsEntity(String PKDalvedorUserFriend, String PKUser, String PKUserFriend, String UserNameAlias, int HouseType, String CreateTime, String LastMessagePreview, String LastMessageTime, int UnreadMessageCount) {
		// The parameter order matches the column order DalvedorUserFriendsEntityDao.readEntity uses
		// to call this constructor.
		this.PKDalvedorUserFriend = PKDalvedorUserFriend;
		this.PKUser = PKUser;
		this.PKUserFriend = PKUserFriend;
		this.UserNameAlias = UserNameAlias;
		this.HouseType = HouseType;
		this.CreateTime = CreateTime;
		this.LastMessagePreview = LastMessagePreview;
		this.LastMessageTime = LastMessageTime;
		this.UnreadMessageCount = UnreadMessageCount;
	}

	public String getPKDalvedorUserFriend() {
		return PKDalvedorUserFriend;
	}

	public void setPKDalvedorUserFriend(String PKDalvedorUserFriend) {
		this.PKDalvedorUserFriend = PKDalvedorUserFriend;
	}

	public String getPKUser() {
		return PKUser;
	}

	public void setPKUser(String PKUser) {
		this.PKUser = PKUser;
	}

	public String getPKUserFriend() {
		return PKUserFriend;
	}

	public void setPKUserFriend(String PKUserFriend) {
		this.PKUserFriend = PKUserFriend;
	}

	public String getUserNameAlias() {
		return UserNameAlias;
	}

	public void setUserNameAlias(String UserNameAlias) {
		this.UserNameAlias = UserNameAlias;
	}

	public int getHouseType() {
		return HouseType;
	}

	public void setHouseType(int HouseType) {
		this.HouseType = HouseType;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String CreateTime) {
		this.CreateTime = CreateTime;
	}

	public String getLastMessagePreview() {
		return LastMessagePreview;
	}

	public void setLastMessagePreview(String LastMessagePreview) {
		this.LastMessagePreview = LastMessagePreview;
	}

	public String getLastMessageTime() {
		return LastMessageTime;
	}

	public void setLastMessageTime(String LastMessageTime) {
		this.LastMessageTime = LastMessageTime;
	}

	public int getUnreadMessageCount() {
		return UnreadMessageCount;
	}

	public void setUnreadMessageCount(int UnreadMessageCount) {
		this.UnreadMessageCount = UnreadMessageCount;
	}

	@Override
	public String toString() {
		// Null fields print inside the quotes as text, so an unset alias shows as
		// UserNameAlias='null'.
		return "DalvedorUserFriendsEntity{" +
				"PKDalvedorUserFriend='" + PKDalvedorUserFriend + '\'' +
				", PKUser='" + PKUser + '\'' +
				", PKUserFriend='" + PKUserFriend + '\'' +
				", UserNameAlias='" + UserNameAlias + '\'' +
				", HouseType=" + HouseType +
				", CreateTime='" + CreateTime + '\'' +
				", LastMessagePreview='" + LastMessagePreview + '\'' +
				", LastMessageTime='" + LastMessageTime + '\'' +
				", UnreadMessageCount=" + UnreadMessageCount +
				'}';
	}
}
