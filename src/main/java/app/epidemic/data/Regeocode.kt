package app.epidemic.data

/** The place part of a reverse-geocoding answer. */
class Regeocode
