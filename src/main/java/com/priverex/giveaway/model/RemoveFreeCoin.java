/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.priverex.giveaway.model;

public class RemoveFreeCoin
{
}
