/*
 * Pairs a label with a number of seconds; both are fixed in the constructor, and Serializable lets
 * a choice be put into a Bundle.
 */
package com.priverex.giveaway.model;

import java.io.Serializable;

/**
 * One count-down choice: the label shown and its length in seconds.
 */
public class RuleCountDownModel implements Serializable
{
	private String	text;

	private int		second;

	public RuleCountDownModel( String text, int second )
	{
		this.text = text;
		this.second = second;
	}

	/**
	 * @return the second
	 */
	public int getSecond()
	{
		return second;
	}

	/**
	 * @return the text
	 */
	public String getText()
	{
		return text;
	}
}
