/*
 * Reply to a rating post; Gson fills only its message key.
 */
package com.evvovik.communication.models;

public class RatingResponse {
  public String message;

}
