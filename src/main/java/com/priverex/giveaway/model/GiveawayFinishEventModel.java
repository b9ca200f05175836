/*
 * A type with no fields whose single void method has an empty body.
 */
package com.priverex.giveaway.model;

public class GiveawayFinishEventModel
{

	public void GiveawayFinishEventModel()
	{

	}

}
