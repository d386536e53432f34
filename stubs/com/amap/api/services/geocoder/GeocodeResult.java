/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): the
 * answer of a search by address, which the app only names in its listener (it never searches by
 * address).
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
