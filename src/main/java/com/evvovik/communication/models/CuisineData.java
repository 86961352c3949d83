/*
 * Gson maps one cuisine record, with English and Arabic names, from snake_case keys.
 */
package com.evvovik.communication.models;

import com.google.gson.annotations.SerializedName;

public class CuisineData {
  @SerializedName("cuisine_id") public String cuisineId;
  @SerializedName("cuisine_name") public String cuisineName;
  @SerializedName("arabic_cuisine_name") public String arablicName;

}
