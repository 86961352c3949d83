/*
 * Gson target for one truck's detail reply, including Arabic text variants and the menu items.
 */
package com.evvovik.communication.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TruckDetailResponse {
  @SerializedName("truck_id") public String truckId;
  public String name;
  @SerializedName("arabic_name") public String arabicName;
  public double rating;
  public String description;
  public String logo;
  @SerializedName("address_line1") public String addressLine1;
  @SerializedName("address_line2") public String addressLine2;
  @SerializedName("address_line3") public String addressLine3;
  public String city;
  public String cuisine;
  @SerializedName("opening_time") public String openingTime;
  @SerializedName("closing_time") public String closingTime;
  /**
   * If the reply has no cuisines key, Gson leaves this empty list in place; menu has no such
   * default and stays null.
   */
  public ArrayList<CuisineData> cuisines = new ArrayList<>();
  public double latitude;
  public double longitude;
  @SerializedName("cover_image") public String coverImage;
  @SerializedName("arabic_description") public String arabicDescription;
  @SerializedName("menu") public ArrayList<TruckMenuDetails> menu;
  /**
   * getTruckDetails overwrites this after parsing with the distance from the current location.
   */
  public String distanceString;
}
