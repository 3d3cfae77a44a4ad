/*
 * Turns a JSON object into a map of its string-valued entries keyed by field name, starting from
 * the parser's current position. Nested objects and arrays are skipped whole, numbers, booleans
 * and nulls are dropped, and a repeated key keeps its last value.
 */
package com.pelvivex.data;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import app.log.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AdsSettingMapDeserializer extends JsonDeserializer<Map<String, String>> {
			
			@Override
			public Map<String, String> deserialize(JsonParser jp, DeserializationContext dc) throws IOException {
				Map<String, String> map = new HashMap<String, String>();
				JsonToken token;
				
				// Collects the string values of the current object until its end
				while(true){
					token = jp.nextToken();
					
					if(token == JsonToken.END_OBJECT){
						return map;
					}
					Logger.logError(this, "Non-data field: [" + token + "], name is [" + jp.getCurrentName() + "], text is [" + jp.getText() + "]");
					// Skipping the children keeps a nested object's END_OBJECT from ending the
					// loop early.
					if(token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY){
						jp.skipChildren();
					}
					if(token == JsonToken.VALUE_STRING){
						map.put(jp.getCurrentName(), jp.getText());
					}
				}
			}
	}
