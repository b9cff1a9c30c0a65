/*
 * Declares an empty adapter class with no members or behaviour.
 */
package com.taldania.taldania.adapter;

public class LogisticChildAdapter {
}
