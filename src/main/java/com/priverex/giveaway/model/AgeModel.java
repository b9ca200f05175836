package com.priverex.giveaway.model;

import com.priverex.giveaway.model.response.TypeModel;

import java.util.List;

import y5.b_2;

/**
 * Plain holder. Both fields stay null until set, and age is kept as text, so any numeric use must
 * parse it.
 */
public class AgeModel
{

	@b_2("age")
	private String	age;

	@b_2("types")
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
