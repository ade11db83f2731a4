package com.evvodex.trigbsu.encode.zxing;

/**
 * Records where a barcode request came from; NONE is used when the source is unknown.
 */
public enum IntentSource
{
	/** Barcode from a native application */
	NATIVE_APP_INTENT, 
	/** Barcode from zxing.com search */
	PRODUCT_SEARCH_LINK, 
	/** Barcode from a HTTP(S) request */
	ZXING_LINK, 
	/** We have no idea */
	NONE
}
