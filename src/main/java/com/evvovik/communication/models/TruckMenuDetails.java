/*
 * Gson target for one item in the detail reply's menu array; price stays as the server's text.
 */
package com.evvovik.communication.models;

import com.google.gson.annotations.SerializedName;

public class TruckMenuDetails {
  public String description;
  public String picture;
  public String price;
  public String name;
  @SerializedName("arabic_name") public String arabicName;
  @SerializedName("arabic_description") public String arabicDescription;
  @SerializedName("item_id") public String itemId;
}
