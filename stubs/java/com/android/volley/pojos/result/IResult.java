/*
 * Stand-in for the unserved request layer: the type of every parsed JSON answer.
 */
package com.android.volley.pojos.result;

public interface IResult {
}
