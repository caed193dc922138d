/*
 * Records sale detail lines for paint products, moves paint stock up or down, and reads a sale's
 * lines back joined with product data. insert and actualizaStockConnection run on a Connection the
 * caller supplies and close only their own statement, so several calls can share one connection.
 * The other methods open and close the shared DB connection themselves and work through its static
 * stmt and resultset fields, so each call must finish before the next one starts.
 */
package Controler;

import Model.Productos_pinturaVO;
import Model.VentaPinturaDetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOVentapintura_det {
	/**
	 * Parameters are bound in the order of the column list, and vpd_codigo is not among them.
	 * Failures reach the caller, and the caller's connection stays open.
	 */
	public static void insert(Connection con, VentaPinturaDetVO ventapintura_det) throws Exception {
		String insert = "INSERT INTO ventapintura_det " + "(vpd_venta,"+ "vpd_codigopro,"+ "vpd_detallepro,"
				+ "vpd_cantidad,"+ "vpd_precio,"+ "vpd_moneda,"+ "vpd_monto," + "vpd_compra,"+ "vpd_id_pro)"
				+ "values" + "( ?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, ventapintura_det.getVpd_venta());
		ps.setString(2, ventapintura_det.getVpd_codigopro());
		ps.setString(3, ventapintura_det.getVpd_detallepro());
		ps.setDouble(4, ventapintura_det.getVpd_cantidad());
		ps.setDouble(5, ventapintura_det.getVpd_precio());
		ps.setString(6, ventapintura_det.getVpd_moneda());
		ps.setDouble(7, ventapintura_det.getVpd_monto());
		ps.setDouble(8, ventapintura_det.getVpd_compra());
		ps.setInt(9, ventapintura_det.getVpd_id_pro());
		try {
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
	
	
	/**
	 * prp_stock on the argument is the quantity to subtract, not a new stock level: a stock of 10
	 * with prp_stock 3 leaves 7. Returns false when no statement was prepared or any step throws,
	 * and the finally block disconnects on those early returns too.
	 */
	public static boolean actualizaStock(Productos_pinturaVO productos_pinturas) {
	    try {
	        DB.conecta();
	        String modify = "UPDATE productos_pintura SET prp_stock = prp_stock - ? WHERE prp_codigo = ?";
	        DB.executeSqlPs(modify);
	        if (DB.stmt == null) {
	            return false;
	        }

	        DB.stmt.setDouble(1, productos_pinturas.getPrp_stock());
	        DB.stmt.setString(2, String.valueOf(productos_pinturas.getPrp_codigo()));
	        DB.stmt.executeUpdate();
	        return true;
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    } finally {
	        DB.desconecta();
	    }
	}
	
	
	/**
	 * Same decrement as actualizaStock, but on the caller's connection, with errors thrown instead
	 * of returned as false.
	 */
	public static void actualizaStockConnection(Connection con, Productos_pinturaVO productos_pinturas) throws Exception {
	    String modify = "UPDATE productos_pintura SET prp_stock = prp_stock - ? WHERE prp_codigo = ?";
	    PreparedStatement ps = con.prepareStatement(modify);
	    ps.setDouble(1, productos_pinturas.getPrp_stock());
	    ps.setString(2, String.valueOf(productos_pinturas.getPrp_codigo()));
	    try {
	        ps.executeUpdate();
	    } finally {
	        ps.close();
	    }
	}


	
	
	/**
	 * Mirror of actualizaStock that adds prp_stock instead, so a stock of 10 plus 3 gives 13.
	 */
	public static boolean aumentaStock(Productos_pinturaVO productos_pinturas) {
	    try {
	        DB.conecta();
	        String modify = "UPDATE productos_pintura SET prp_stock = prp_stock + ? WHERE prp_codigo = ?";
	        DB.executeSqlPs(modify);
	        if (DB.stmt == null) {
	            return false;
	        }

	        DB.stmt.setDouble(1, productos_pinturas.getPrp_stock());
	        DB.stmt.setString(2, String.valueOf(productos_pinturas.getPrp_codigo()));
	        DB.stmt.executeUpdate();
	        return true;
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    } finally {
	        DB.desconecta();
	    }
	}

	
	public static List<VentaPinturaDetVO> listar(int codigo) {
		try {
			List<VentaPinturaDetVO> lista = new ArrayList<VentaPinturaDetVO>();
			DB.conecta();
			// The LEFT JOIN keeps detail rows that match no product, and for those rows the code
			// and description read from prp_codigo and prp_descripcion come back null.
			String busca = "select * from ventapintura_det " + " LEFT JOIN productos_pintura ON prp_cod = vpd_id_pro"  
					+ " where " + " vpd_venta=" + codigo;
			
			DB.executeSQLQuery(busca);
			while (DB.resultset.next()) {
				VentaPinturaDetVO ventapintura_det = new VentaPinturaDetVO();
				ventapintura_det.setVpd_codigo(DB.resultset.getInt("vpd_codigo"));
				ventapintura_det.setVpd_venta(DB.resultset.getInt("vpd_venta"));
				ventapintura_det.setVpd_codigopro(DB.resultset.getString("prp_codigo"));
				ventapintura_det.setVpd_detallepro(DB.resultset.getString("prp_descripcion"));
				ventapintura_det.setVpd_cantidad(DB.resultset.getDouble("vpd_cantidad"));
				ventapintura_det.setVpd_precio(DB.resultset.getDouble("vpd_precio"));
				ventapintura_det.setVpd_moneda(DB.resultset.getString("vpd_moneda"));
				ventapintura_det.setVpd_monto(DB.resultset.getDouble("vpd_monto"));
				ventapintura_det.setVpd_compra(DB.resultset.getDouble("vpd_compra"));
				lista.add(ventapintura_det);
			}
			return lista;
		} catch (Exception e) {
			// Any failure returns null, while a sale with no lines returns an empty list, so
			// callers must check for both.
			return null;
		} finally {
			DB.desconecta();
		}
	}

}
