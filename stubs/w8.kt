// Stand-in for the Crashlytics report sender of package w8.
package w8

class c_2
