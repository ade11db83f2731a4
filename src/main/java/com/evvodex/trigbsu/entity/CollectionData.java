/*
 * Records one item a user has collected: the user's id and role alongside a copy of the content's
 * fields (id, column, title, picture, description, original URL, top and hot flags, publish date,
 * body, hit count and author). Every field is a string that starts as "", so getters return null
 * only if a setter stored null. Both column hooks from AbstractTableData answer null.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.AbstractTableData;

import java.io.Serializable;

public class CollectionData extends AbstractTableData implements Serializable
{
	private static final long serialVersionUID = -4330176284267795102L;
	/**
	 * These are the owner fields; the con-prefixed fields that follow describe the collected
	 * content.
	 */
	private String userId = "";
	private String userRole = "";
	private String conId = "";
	private String conColumnid = "";
	private String conTitle = "";
	private String conPic = "";
	private String conDesc = "";
	private String conOriurl = "";
	private String conIstop = "";
	private String conIshot = "";
	private String conPubdate = "";
	private String conContent = "";
	/**
	 * Kept as text, unlike the int hitCount in CampusNewsData; "" here means no count was set,
	 * which is not the same as zero.
	 */
	private String conHitcount = "";
	private String conAuthor = "";
	
	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public String getUserRole()
	{
		return userRole;
	}

	public void setUserRole(String userRole)
	{
		this.userRole = userRole;
	}

	public String getConId()
	{
		return conId;
	}

	public void setConId(String conId)
	{
		this.conId = conId;
	}

	public String getConColumnid()
	{
		return conColumnid;
	}

	public void setConColumnid(String conColumnid)
	{
		this.conColumnid = conColumnid;
	}

	public String getConTitle()
	{
		return conTitle;
	}

	public void setConTitle(String conTitle)
	{
		this.conTitle = conTitle;
	}

	public String getConPic()
	{
		return conPic;
	}

	public void setConPic(String conPic)
	{
		this.conPic = conPic;
	}

	public String getConDesc()
	{
		return conDesc;
	}

	public void setConDesc(String conDesc)
	{
		this.conDesc = conDesc;
	}

	public String getConOriurl()
	{
		return conOriurl;
	}

	public void setConOriurl(String conOriurl)
	{
		this.conOriurl = conOriurl;
	}

	public String getConIstop()
	{
		return conIstop;
	}

	public void setConIstop(String conIstop)
	{
		this.conIstop = conIstop;
	}

	public String getConIshot()
	{
		return conIshot;
	}

	public void setConIshot(String conIshot)
	{
		this.conIshot = conIshot;
	}

	public String getConPubdate()
	{
		return conPubdate;
	}

	public void setConPubdate(String conPubdate)
	{
		this.conPubdate = conPubdate;
	}

	public String getConContent()
	{
		return conContent;
	}

	public void setConContent(String conContent)
	{
		this.conContent = conContent;
	}

	public String getConHitcount()
	{
		return conHitcount;
	}

	public void setConHitcount(String conHitcount)
	{
		this.conHitcount = conHitcount;
	}

	public String getConAuthor()
	{
		return conAuthor;
	}

	public void setConAuthor(String conAuthor)
	{
		this.conAuthor = conAuthor;
	}

	/**
	 * Returns null instead of column names; getExistsColumnValues below matches it.
	 */
	@Override
	public String[] getExistsColumnNames()
	{
		return null;
	}

	/**
	 * Null as well, so names and values are both absent together.
	 */
	@Override
	public String[] getExistsColumnValues()
	{
		return null;
	}
}
