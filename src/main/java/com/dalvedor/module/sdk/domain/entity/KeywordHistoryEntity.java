/*
 * Plain data holder for one KeywordHistory row. Its fields are public and are also reachable
 * through matching getters and setters, which KeywordHistoryEntityDao uses to read and write them.
 */
package com.dalvedor.module.sdk.domain.entity;

/**
 * Entity mapped to table "KeywordHistory".
 */
public class KeywordHistoryEntity extends BaseEntity
{

	/**
	 * Null until the row is inserted, after which the DAO sets it from the new row id.
	 */
	public Long Id;
	public String PKCompany;
	public String Keyword;
	public String QueryTime;
	public int HouseType;
	public int SourceType;
	public String PKUser;

	/**
	 * Leaves PKUser null; the DAO builds entities with the seven-argument constructor instead.
	 */
	public KeywordHistoryEntity(Long Id, String PKCompany, String Keyword, String QueryTime, int HouseType, int SourceType)
	{
		this.Id = Id;
		this.PKCompany = PKCompany;
		this.Keyword = Keyword;
		this.QueryTime = QueryTime;
		this.HouseType = HouseType;
		this.SourceType = SourceType;
	}

	public KeywordHistoryEntity(Long Id, String PKCompany, String Keyword, String QueryTime, int HouseType, int SourceType, String PKUser)
	{
		this.Id = Id;
		this.PKCompany = PKCompany;
		this.Keyword = Keyword;
		this.QueryTime = QueryTime;
		this.HouseType = HouseType;
		this.SourceType = SourceType;
		this.PKUser = PKUser;
	}


	/**
	 * The no-argument form leaves Id and all strings null and both int fields at 0.
	 */
	public KeywordHistoryEntity()
	{
	}

	public Long getId()
	{
		return Id;
	}

	public void setId(Long Id)
	{
		this.Id = Id;
	}

	public String getPKCompany()
	{
		return PKCompany;
	}

	public void setPKCompany(String PKCompany)
	{
		this.PKCompany = PKCompany;
	}

	public String getKeyword()
	{
		return Keyword;
	}

	public void setKeyword(String Keyword)
	{
		this.Keyword = Keyword;
	}

	public String getQueryTime()
	{
		return QueryTime;
	}

	public void setQueryTime(String QueryTime)
	{
		this.QueryTime = QueryTime;
	}

	public int getHouseType()
	{
		return HouseType;
	}

	public void setHouseType(int HouseType)
	{
		this.HouseType = HouseType;
	}

	public int getSourceType()
	{
		return SourceType;
	}

	public void setSourceType(int SourceType)
	{
		this.SourceType = SourceType;
	}

	public String getPKUser()
	{
		return PKUser;
	}

	public void setPKUser(String PKUser)
	{
		this.PKUser = PKUser;
	}

}
