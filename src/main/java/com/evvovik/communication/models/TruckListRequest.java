/*
 * JSON body for the truck list request, written by Gson from the private fields. The converter's
 * default Gson leaves null strings out, while numbers that were never set go out as 0.
 */
package com.evvovik.communication.models;

import com.google.gson.annotations.SerializedName;

public class TruckListRequest {
  @SerializedName("order_type") private String orderType;
  private double longitude;
  private double latitude;
  private int radius;
  private String order;
  private String search;
  private String cuisines;

  /**
   * Sets every field except cuisines.
   */
  public TruckListRequest(String search, double longitude, double latitude, int radius, String order, String orderType) {
    this.search = search;
    this.order = order;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.orderType = orderType;
  }

  public TruckListRequest(double longitude, double latitude, int radius, String order, String orderType) {
    this.order = order;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.orderType = orderType;
  }

  /**
   * A null order or orderType leaves that field unset, so it is dropped from the body.
   */
  public TruckListRequest(double longitude, double latitude, int radius, String order, String orderType, String cuisines) {
    if(order != null)
      this.order = order;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    if(orderType != null)
      this.orderType = orderType;
    this.cuisines = cuisines;
  }

  /**
   * Location and radius stay 0 unless setLatLong is called, and radius cannot be set afterwards.
   */
  public TruckListRequest(String search) {
    this.search = search;
  }


  public void setLatLong(double longitude, double latitude){
    this.longitude = longitude;
    this.latitude = latitude;
  }
}
