/*
 * Declares an interface of parameterless void operations plus an overloaded h7Hwi; it holds no
 * state or call order, so implementers define all behavior.
 */
package com.aldevio.avid.library.adcolony.s4EzZW;

public interface h7Hwi_2 {

    void EMuusaawffPWDx();

    void HLhEFPF();

    void QiZRrjDTysCPiduV();

    void V0QRGXL();

    void _MwpEzHtJX();

    void bJ7WR54ow70f();

    void bKqJ();

    void bXYP();

    void d_();

    void e_();

    void f_();

    void g_();

    /**
     * A bare null argument is ambiguous between the Integer and String overloads and fails to
     * compile without a cast.
     */
    void h7Hwi(Integer value);

    void h7Hwi(String value);

    void h7Hwi(String first, String second);

    void hjEBcu7J();

    void mijDI();

    void mqH4QI9P90();

    void mrt1T_gZh();

    void s4EzZW();

    void ubLLgh3wJ5ZHt9U();

    void xkXTCwyxHdsqnbxAJMvU();

}
