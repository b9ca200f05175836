package com.priverex.giveaway.model.response;

/**
 * An element of AgeModel's types; nothing reads its content.
 */
public class TypeModel {
}
