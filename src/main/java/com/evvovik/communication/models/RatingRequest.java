/*
 * Body for addRating. Gson writes these fields under their own names, so the key is truck_id.
 */
package com.evvovik.communication.models;

public class RatingRequest {

  public RatingRequest(String truck_id, String email, String name, int rating){
    this.email = email;
    this.name = name;
    this.rating = rating;
    this.truck_id = truck_id;
  }

  public String email;
  public String name;
  public String truck_id;
  public int rating;
}
