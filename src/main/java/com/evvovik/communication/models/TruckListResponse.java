/*
 * Gson target for one truck in the list reply. getTruckList rewrites openingTime as 12-hour text
 * and fills distanceString before passing the list on.
 */
package com.evvovik.communication.models;

import com.google.gson.annotations.SerializedName;

public class TruckListResponse {
  public String cuisines;
  public String logo;
  public String name;
  @SerializedName("arabic_name") public String arabicName;
  public String rating;
  @SerializedName("opening_time") public String openingTime;
  @SerializedName("closing_time") public String closingTime;
  public double distance;
  public double latitude;
  public double longitude;
  @SerializedName("offer_id") public String offerId;
  @SerializedName("truck_id") public String truckId;
  public String distanceString;

}
