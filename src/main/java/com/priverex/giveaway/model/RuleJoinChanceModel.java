package com.priverex.giveaway.model;

import java.io.Serializable;

public class RuleJoinChanceModel implements Serializable 
{
	private JoinType	type;

	private String		text;

	public RuleJoinChanceModel( JoinType type, String text )
	{
		this.type = type;
		this.text = text;
	}

	/**
	 * @return the text
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @return the type
	 */
	public JoinType getType()
	{
		return type;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText( String text )
	{
		this.text = text;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType( JoinType type )
	{
		this.type = type;
	}

	/**
	 * Enums serialize by constant name, so renaming ONE_TIME or EVERY_COMMENT breaks reading
	 * stored objects, while reordering them does not.
	 */
	public enum JoinType
	{
		ONE_TIME, EVERY_COMMENT
	}
}
