package com.priverex.giveaway.model;

import com.priverex.giveaway.model.response.TypeModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder. Both fields stay null until set, and age is kept as text, so any numeric use must
 * parse it.
 */
public class AgeModel
{

	@SerializedName("age")
	private String	age;

	@SerializedName("types")
	private List< TypeModel > types;

	/**
	 * @return the age
	 */
	public String getAge()
	{
		return age;
	}

	/**
	 * @return the types
	 */
	public List< TypeModel > getTypes()
	{
		return types;
	}

	/**
	 * @param age
	 *            the age to set
	 */
	public void setAge( String age )
	{
		this.age = age;
	}

	/**
	 * @param types
	 *            the types to set
	 */
	public void setTypes( List< TypeModel > types )
	{
		this.types = types;
	}

}
