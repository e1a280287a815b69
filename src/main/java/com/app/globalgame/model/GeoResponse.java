/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.app.globalgame.model;

public class GeoResponse {
}
