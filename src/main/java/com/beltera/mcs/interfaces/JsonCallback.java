/*
 * A single callback that receives an org.json JSONObject together with a tag string.
 */
package com.beltera.mcs.interfaces;

import org.json.JSONObject;

public  interface JsonCallback
{

	public abstract void onJsonResult(JSONObject json, String tag);
}
