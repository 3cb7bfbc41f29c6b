// Stand-in for the state value of package m6.
package m6

class s_2
