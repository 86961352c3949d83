/*
 * Gson target for one offer. Fields without @SerializedName (title, description, image) read JSON
 * keys that match their own names.
 */
package com.evvovik.communication.models;

import com.google.gson.annotations.SerializedName;

public class OffersData {
  @SerializedName("offer_id") public String offerId;
  @SerializedName("truck_id") public String truckId;
  public String title;
  public String description;
  @SerializedName("arabic_title") public String arabicTitle;
  @SerializedName("arabic_description") public String arabicDescription;
  public String image;
}
