/*
 * Holds a fixed table from single characters to Morse code and looks it up both ways. getCode is a
 * direct map lookup; getLetter searches the table for the character with a given code. A space
 * maps to "|", which is the word break the rest of the app uses.
 */
package com.sylabex.flashandmorse;

import java.util.HashMap;
import java.util.Iterator;

public class MorseCode {
	/**
	 * Keys are single upper-case characters or a space; values are strings of "." and "-", or "|"
	 * for the space.
	 */
	HashMap <String,String> dictonary;
	public MorseCode(){
		dictonary=new HashMap<String, String>();
        dictonary.put("A",".-");
        dictonary.put("B","-...");
        dictonary.put("C","-.-.");
        dictonary.put("D","-..");
        dictonary.put("E",".");
        dictonary.put("F","..-.");
        dictonary.put("G","--.");
        dictonary.put("H","....");
        dictonary.put("I","..");
        dictonary.put("J",".---");
        dictonary.put("K","-.-");
        dictonary.put("L",".-..");
        dictonary.put("M","--");
        dictonary.put("N","-.");
        dictonary.put("O","---");
        dictonary.put("P",".--.");
        dictonary.put("Q","--.-");
        dictonary.put("R",".-.");
        dictonary.put("S","...");
        dictonary.put("T","-");
        dictonary.put("U","..-");
        dictonary.put("V","...-");
        dictonary.put("W",".--");
        dictonary.put("X","-..-");
        dictonary.put("Y","-.--");
        dictonary.put("Z","--..");
        // Maps the space to "|", so encoding and decoding both treat "|" as the word break.
        dictonary.put(" ","|");
        dictonary.put("1",".----");
        dictonary.put("2","..---");
        dictonary.put("3","...--");
        dictonary.put("4","....-");
        dictonary.put("5",".....");
        dictonary.put("6","-....");
        dictonary.put("7","--...");
        dictonary.put("8","---..");
        dictonary.put("9","----.");
        dictonary.put("0","-----");
        dictonary.put("@",".--.-.");
        dictonary.put("?","..--..");
        dictonary.put(".",".-.-.-");
        dictonary.put(",","--..--");
        dictonary.put("'",".----.");
        dictonary.put("_","..--.-");
        dictonary.put(":","---...");
        dictonary.put("-","-....-");
        dictonary.put("(","-.--.");
        dictonary.put(")","-.--.-");
        dictonary.put("=","-...-");
	}
	
	public String getCode(String letter){
		// Upper-casing lets lower-case input find its entry; a character not in the table gives
		// null, as HashMap.get does for a missing key.
		return dictonary.get(letter.toUpperCase());
	}
	
	public String getLetter(String code){
    	  
		String key;
		
		// A linear scan over every key, since the map only indexes by character; the first key
		// whose code matches is returned.
		for (Iterator<String> iterator = dictonary.keySet().iterator(); iterator.hasNext();) {
			key=iterator.next();
			if(dictonary.get(key).equalsIgnoreCase(code)){
				return key;
			}
		}
		// Returned when no entry matches, so an unknown sequence shows as "*" in the decoded text.
		return "*";
      	}

}
