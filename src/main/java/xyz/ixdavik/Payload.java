/*
 * Each record implements both pairs. toJson fills a JSONObject that the caller creates, while
 * writeTo and readFrom drive a Protocol that the caller opens for one direction.
 */
package xyz.ixdavik;

import org.json.JSONObject;

/**
 * A record that converts to and from a JSONObject and the field-tagged binary form of a Protocol.
 */
public interface Payload {

  void toJson(JSONObject json) throws SerializationException;

  void fromJson(JSONObject json) throws SerializationException;

  void writeTo(Protocol protocol) throws SerializationException;

  void readFrom(Protocol protocol) throws SerializationException;
}
