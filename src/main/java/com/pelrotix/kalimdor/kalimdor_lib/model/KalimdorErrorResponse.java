/*
 * Error variant of KalimdorResponse that adds no members of its own.
 */
package com.pelrotix.kalimdor.kalimdor_lib.model;

public class KalimdorErrorResponse extends KalimdorResponse {
}
